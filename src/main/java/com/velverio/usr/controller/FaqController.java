/*
 * Serves FAQ entries under /ttc/faqs and passes each call to FaqService. Reads come as a full
 * list, a separate list for visible entries, or a single entry by id. Writes create an entry,
 * replace one by id and delete one.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.Faq;
import com.velverio.usr.service.FaqService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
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
@RequestMapping("/ttc/faqs")
public class FaqController {

    private final FaqService faqService;

    @Autowired
    public FaqController(FaqService faqService) {
        this.faqService = faqService;
    }

    @GetMapping
    public List<Faq> getAllFaqs() {
        return faqService.getAllFaqs();
    }

    /**
     * The literal segment visible is more specific than the /{id} pattern, so Spring picks this
     * mapping; without it, 'visible' would be bound as a Long id and fail to convert.
     */
    @GetMapping("/visible")
    public List<Faq> getAllVisibleFaqs() {
        return faqService.getAllVisibleFaqs();
    }

    @GetMapping("/{id}")
    public ResponseEntity<Faq> getFaqById(@PathVariable Long id) {
        // getFaqById yields an Optional, and ResponseEntity.of turns a present value into 200 with
        // the FAQ and an empty one into 404 with no body.
        return ResponseEntity.of(faqService.getFaqById(id));
    }

    @PostMapping
    public Faq createFaq(@RequestBody Faq faq) {
        return faqService.createFaq(faq);
    }

    /**
     * The id comes from the path and the new content from the body; both are handed on as they
     * are.
     */
    @PutMapping("/{id}")
    public Faq updateFaq(@PathVariable Long id, @RequestBody Faq faq) {
        return faqService.updateFaq(id, faq);
    }

    @DeleteMapping("/{id}")
    public void deleteFaq(@PathVariable Long id) {
        faqService.deleteFaq(id);
    }
}
