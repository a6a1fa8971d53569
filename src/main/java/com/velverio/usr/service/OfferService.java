/*
 * A thin Spring service that hands merchant searches straight to OfferRepository, which does the
 * paging and the matching.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.Merchant;
import com.velverio.usr.repository.OfferRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class OfferService {

    @Autowired
    private OfferRepository offerRepository;

    /**
     * Merchants whose brand name holds the search term, in any case.
     */
    public Page<Merchant> getAllMerchs(Pageable pageable, String searchTerm) {
        return offerRepository.getAllMerchs(pageable, searchTerm);
    }
}
