/*
 * Gathers a user's point figures for display. getPointSummary combines three per-source sums with
 * the balance stored on the user. getPointRedeem pages the user's redemptions through the
 * repository, while getCreditsPointData merges machine, drop-off and home credits into one
 * newest-first list that it pages in memory. The two convert methods turn repository rows into the
 * response objects used by these pages.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.CreditDetails;
import com.velverio.usr.model.CreditsPointData;
import com.velverio.usr.model.Redeem;
import com.velverio.usr.model.RedeemDetails;
import com.velverio.usr.model.User;
import com.velverio.usr.repository.RedeemRepository;
import com.velverio.usr.repository.UserRepository;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class PointsService {

  @Autowired private PickUpService pickUpService;
  @Autowired private MachinePointService machinePointService;
  @Autowired private DropOffPointService dropOffPointService;
  @Autowired private UserRepository userRepository;
  @Autowired private RedeemRepository redeemRepository;

  public Map<String, Integer> getPointSummary(Long id) {
    Map<String, Integer> pointsSummary = new HashMap<>();
    // Optional.get throws NoSuchElementException when no user has this id, so callers must pass an
    // existing id.
    User usr = userRepository.findById(id).get();
    Integer home = pickUpService.sumHomePointById(id);
    Integer machine = machinePointService.sumMachinePointById(id);
    Integer dropoff = dropOffPointService.sumDropOffPointById(id);
    Integer available = usr.getAvailable_points();

    // A sum can come back null when a user has no rows for that source; each null is reported as
    // 0, so the map always holds four integers.
    if (home == null) {
      home = 0;
    }
    if (machine == null) {
      machine = 0;
    }
    if (dropoff == null) {
      dropoff = 0;
    }
    if (available == null) {
      available = 0;
    }

    pointsSummary.put("home", home);
    pointsSummary.put("machine", machine);
    pointsSummary.put("dropoff", dropoff);
    pointsSummary.put("available", available);

    return pointsSummary;
  }

  public Page<RedeemDetails> getPointRedeem(Pageable pageable, Long userID) {
    Page<Redeem> redeems = redeemRepository.findRedeemDetailsByUserId(pageable, userID);
    List<RedeemDetails> rd =
        redeems.stream().map(this::convertToRedeemDetails).collect(Collectors.toList());
    // The page keeps the repository's total count, so only the current page's rows are converted.
    return new PageImpl<>(rd, pageable, redeems.getTotalElements());
  }

  public Page<CreditDetails> getCreditsPointData(Pageable pageable, Long userID) {
    // All three lists are loaded in full for the user, because merging, sorting and paging happen
    // afterwards in memory.
    List<CreditsPointData> machinePoints = redeemRepository.findMachinePoints(userID);
    List<CreditsPointData> dropoffPoints = redeemRepository.findDropoffPoints(userID);
    List<CreditsPointData> homePoints = redeemRepository.findHomePoints(userID);

    List<CreditsPointData> allPoints = new ArrayList<>();
    allPoints.addAll(machinePoints);
    allPoints.addAll(dropoffPoints);
    allPoints.addAll(homePoints);

    // Rows without a date convert to null and are dropped here, so they count toward neither the
    // page nor the total.
    List<CreditDetails> allDetailsPoints =
        allPoints.stream()
            .map(this::convertToCreditsPointDetails)
            .filter(Objects::nonNull)
            .collect(Collectors.toList());
    // Sorts by credit date, newest first, so rows from different sources interleave by date.
    List<CreditDetails> sortedDetailsPoints =
        allDetailsPoints.stream()
            .sorted(Comparator.comparing(CreditDetails::getCreditDate).reversed())
            .collect(Collectors.toList());

    // Offsets past the end are clamped to the list size: with 25 credits, offset 20 and page size
    // 10 give items 20 to 24, while offset 40 gives start 25, end 25 and an empty page.
    int start = (int) Math.min(pageable.getOffset(), sortedDetailsPoints.size());
    int end = Math.min((start + pageable.getPageSize()), sortedDetailsPoints.size());
    List<CreditDetails> paginatedList = sortedDetailsPoints.subList(start, end);

    // The total is the filtered count, so page counts match the list that was sliced.
    return new PageImpl<>(paginatedList, pageable, sortedDetailsPoints.size());
  }

  public CreditDetails convertToCreditsPointDetails(CreditsPointData creditsPointData) {
    if (creditsPointData.getDatetime() == null) {
      return null;
    }
    // A missing reference selects the two-argument constructor; otherwise the reference is carried
    // along.
    if (creditsPointData.getReference() == null) {
      return new CreditDetails(creditsPointData.getPoints(), creditsPointData.getDatetime());
    }
    return new CreditDetails(
        creditsPointData.getPoints(),
        creditsPointData.getDatetime(),
        creditsPointData.getReference());
  }

  /**
   * Each redemption must have a merchant, because its brand name and image are read without a null
   * check.
   */
  public RedeemDetails convertToRedeemDetails(Redeem redeem) {
    return new RedeemDetails(
        redeem.getPoints(),
        redeem.getRedeemDate(),
        redeem.getMerchant().getBrandName(),
        redeem.getMerchant().getBrandImage());
  }
}
