/*
 * Thin Spring service over the deactivation-reason repository; each method forwards to one
 * repository call for listing, lookup by id, save or delete, with no added checks.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.DeactivatedReason;
import com.velverio.usr.repository.DeactivatedReasonRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeactivatedReasonService {

    private final DeactivatedReasonRepository deactivatedReasonRepository;

    @Autowired
    public DeactivatedReasonService(DeactivatedReasonRepository deactivatedReasonRepository) {
        this.deactivatedReasonRepository = deactivatedReasonRepository;
    }

    public List<DeactivatedReason> findAllReasons() {
        return deactivatedReasonRepository.findAll();
    }

    /**
     * Returns an empty Optional when no reason has the id;
     * DeactivatedUserService.saveDeactivatedUser turns that into a null reason on the record it
     * stores.
     */
    public Optional<DeactivatedReason> findReasonById(Long id) {
        return deactivatedReasonRepository.findById(id);
    }

    public DeactivatedReason saveReason(DeactivatedReason deactivatedReason) {
        return deactivatedReasonRepository.save(deactivatedReason);
    }

    public void deleteReason(Long id) {
        deactivatedReasonRepository.deleteById(id);
    }
}
