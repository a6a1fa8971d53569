/*
 * Reports a user's points under /ttc/points as a summary map and two paged histories, one of
 * credits and one of redemptions. Each endpoint takes the user id from the path and passes it to
 * PointsService, together with a page request where the result is paged.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.CreditDetails;
import com.velverio.usr.model.RedeemDetails;
import com.velverio.usr.service.PointsService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/ttc/points")
public class PointsController {

    private final PointsService pointsService;

    @Autowired
    public PointsController(PointsService pointsService) {
        this.pointsService = pointsService;
    }

    /**
     * The summary is a map from names to integer totals; its keys are chosen by the service, not
     * here.
     */
    @GetMapping("/summary/{userId}")
    public Map<String, Integer> getPointSummary(@PathVariable Long userId) {
        return pointsService.getPointSummary(userId);
    }

    @GetMapping("/credits/{userId}")
    public Page<CreditDetails> getCreditsPointData(@PathVariable Long userId, @RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size) {
        return pointsService.getCreditsPointData(PageRequest.of(page, size), userId);
    }

    /**
     * Uses the same paging defaults and limits as the credits history.
     */
    @GetMapping("/redeems/{userId}")
    public Page<RedeemDetails> getPointRedeem(@PathVariable Long userId, @RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size) {
        return pointsService.getPointRedeem(PageRequest.of(page, size), userId);
    }
}
