/*
 * Spring service for FAQ entries that adds creation defaults and a full-field update on top of
 * plain repository calls.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.Faq;
import com.velverio.usr.repository.FaqRepository;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FaqService {

    @Autowired
    private FaqRepository faqRepository;

    public List<Faq> getAllFaqs() {
        return faqRepository.findAll();
    }

    public List<Faq> getAllVisibleFaqs() {
        return faqRepository.findByVisible(true);
    }

    public Optional<Faq> getFaqById(Long id) {
        return faqRepository.findById(id);
    }

    /**
     * Overwrites any submitted added date and visibility, so every new entry is stamped with the
     * current time and starts visible.
     */
    public Faq createFaq(Faq faq) {
        faq.setAddedDate(LocalDateTime.now());
        faq.setVisible(true);
        return faqRepository.save(faq);
    }

    /**
     * Copies question, answer, added date and visibility from the details onto the stored entry,
     * so null fields in the details overwrite stored values; an unknown id throws a
     * RuntimeException.
     */
    public Faq updateFaq(Long id, Faq faqDetails) {
        Faq faq = faqRepository.findById(id).orElseThrow(() -> new RuntimeException("Faq not found with id " + id));
        faq.setQuestion(faqDetails.getQuestion());
        faq.setAnswer(faqDetails.getAnswer());
        faq.setAddedDate(faqDetails.getAddedDate());
        faq.setVisible(faqDetails.getVisible());
        return faqRepository.save(faq);
    }

    public void deleteFaq(Long id) {
        faqRepository.deleteById(id);
    }
}
