/*
 * Offers one paged, searchable listing of merchants under /ttc/offers/merchants, built from query
 * parameters and delegated to OfferService.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.Merchant;
import com.velverio.usr.service.OfferService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/ttc/offers")
public class OfferController {

    private final OfferService offerService;

    @Autowired
    public OfferController(OfferService offerService) {
        this.offerService = offerService;
    }

    @GetMapping("/merchants")
    public Page<Merchant> getAllMerchs(@RequestParam(defaultValue = "") String search, @RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size) {
        return offerService.getAllMerchs(PageRequest.of(page, size), search);
    }
}
