/*
 * Handles support tickets and the list of support issue types under /ttc/support, and accepts
 * calls from any origin. Ticket reads and writes go to SupportService, while /issues reads from
 * SupportIssueService. Creating a ticket returns the SMSResponse from the service rather than the
 * saved ticket, whereas an update returns the updated Support.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.SMSResponse;
import com.velverio.usr.model.Support;
import com.velverio.usr.model.SupportIssue;
import com.velverio.usr.service.SupportIssueService;
import com.velverio.usr.service.SupportService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/ttc/support")
public class SupportController {

    private final SupportService supportService;
    private final SupportIssueService supportIssueService;

    @Autowired
    public SupportController(SupportService supportService, SupportIssueService supportIssueService) {
        this.supportService = supportService;
        this.supportIssueService = supportIssueService;
    }

    @GetMapping
    public List<Support> getAllSupports() {
        return supportService.getAllSupports();
    }

    /**
     * Spring's path matching prefers the literal /issues over the /{id} pattern, so "issues" is
     * never parsed as a ticket id.
     */
    @GetMapping("/issues")
    public List<SupportIssue> getAllSupportIssues() {
        return supportIssueService.getAllSupportIssues();
    }

    @GetMapping("/{id}")
    public Support getSupportById(@PathVariable Long id) {
        return supportService.getSupportById(id);
    }

    @PostMapping
    public SMSResponse createSupport(@RequestBody Support support) {
        return supportService.createSupport(support);
    }

    /**
     * The id comes from the path and is passed separately from the body's values; how the two are
     * combined is decided in updateSupport.
     */
    @PutMapping("/{id}")
    public Support updateSupport(@PathVariable Long id, @RequestBody Support updatedSupport) {
        return supportService.updateSupport(id, updatedSupport);
    }

    @DeleteMapping("/{id}")
    public void deleteSupport(@PathVariable Long id) {
        // With a void return, Spring replies 200 with an empty body once the service's delete
        // returns.
        supportService.deleteSupport(id);
    }
}
