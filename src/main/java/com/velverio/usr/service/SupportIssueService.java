/*
 * Service for support issue records: list, find by id, create, update and delete, each backed by
 * the support issue repository.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.SupportIssue;
import com.velverio.usr.repository.SupportIssueRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupportIssueService {

    private final SupportIssueRepository supportIssueRepository;

    @Autowired
    public SupportIssueService(SupportIssueRepository supportIssueRepository) {
        this.supportIssueRepository = supportIssueRepository;
    }

    public List<SupportIssue> getAllSupportIssues() {
        return supportIssueRepository.findAll();
    }

    public SupportIssue getSupportIssueById(Long id) {
        // Returns null when no issue has this id.
        return supportIssueRepository.findById(id).orElse(null);
    }

    public SupportIssue createSupportIssue(SupportIssue supportIssue) {
        return supportIssueRepository.save(supportIssue);
    }

    /**
     * Only the issue text is copied onto the stored record, and other fields of the argument are
     * ignored. Returns null when the id is unknown, with nothing saved.
     */
    public SupportIssue updateSupportIssue(Long id, SupportIssue updatedSupportIssue) {
        SupportIssue existingSupportIssue = supportIssueRepository.findById(id).orElse(null);
        if (existingSupportIssue != null) {
            existingSupportIssue.setIssue(updatedSupportIssue.getIssue());
            return supportIssueRepository.save(existingSupportIssue);
        }
        return null;
    }

    public void deleteSupportIssue(Long id) {
        supportIssueRepository.deleteById(id);
    }
}
