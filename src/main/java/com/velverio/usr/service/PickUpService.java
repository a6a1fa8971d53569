/*
 * Wraps the pick-up repository for the service layer, passing reads, paged status queries, saves
 * and deletes straight through. The two status-change methods look up a named PickupStatus row
 * through PickupStatusService, attach it to the loaded pick-up and save it back. Those two methods
 * therefore depend on the status table holding rows named "scheduled" and "cancelled".
 */
package com.velverio.usr.service;

import com.velverio.usr.model.PickUp;
import com.velverio.usr.model.PickupStatus;
import com.velverio.usr.repository.PickUpRepository;

import java.sql.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class PickUpService {

    private final PickUpRepository pickUpRepository;
    private final PickupStatusService pickupStatusService;

    @Autowired
    public PickUpService(PickUpRepository pickUpRepository, PickupStatusService pickupStatusService) {
        this.pickUpRepository = pickUpRepository;
        this.pickupStatusService = pickupStatusService;
    }

    public List<PickUp> getAllPickUps() {
        return pickUpRepository.findAll();
    }

    /**
     * The four FromDate queries take the same arguments and differ only in the repository query
     * they call; paging and sorting come from the supplied Pageable.
     */
    public Page<PickUp> getCompletedPickUpFromDate(Pageable pageable, Date date, Long userId) {
        return pickUpRepository.findCompletedPickUpFromDate(pageable, date, userId);
    }

    public Page<PickUp> getOngoingPickUpFromDate(Pageable pageable, Date date, Long userId) {
        return pickUpRepository.findOngoingPickUpFromDate(pageable, date, userId);
    }

    public Page<PickUp> getScheduledPickUpFromDate(Pageable pageable, Date date, Long userId) {
        return pickUpRepository.findScheduledPickUpFromDate(pageable, date, userId);
    }

    public Page<PickUp> getCancelledPickUpFromDate(Pageable pageable, Date date, Long userId) {
        return pickUpRepository.findCancelledPickUpFromDate(pageable, date, userId);
    }

    /**
     * Returns null, not an empty Optional, when no pick-up has that id.
     */
    public PickUp getPickUpById(Long id) {
        return pickUpRepository.findById(id).orElse(null);
    }

    /**
     * Passes the repository sum for the user id through unchanged; PointsService treats a null
     * result as zero.
     */
    public Integer sumHomePointById(Long id) {
        return pickUpRepository.sumPointsByUserId(id);
    }

    public PickUp savePickUp(PickUp pickUp) {
        return pickUpRepository.save(pickUp);
    }

    public void deletePickUp(Long id) {
        pickUpRepository.deleteById(id);
    }

    public PickUp scheduledPickUp(Long hp_id) {
        PickUp pickup = pickUpRepository.findById(hp_id).orElse(null);
        // Takes the first row the status lookup returns, so duplicate status names resolve to
        // whichever row the repository lists first.
        PickupStatus pickupStatus = pickupStatusService.getPickupStatusByStatus("scheduled").get(0);
        pickup.setPickupStatus(pickupStatus);
        return pickUpRepository.save(pickup);
    }

    /**
     * Same steps as scheduledPickUp with the "cancelled" status; the saved entity is returned.
     */
    public PickUp cancellPickUp(Long hp_id) {
        PickUp pickup = pickUpRepository.findById(hp_id).orElse(null);
        PickupStatus pickupStatus = pickupStatusService.getPickupStatusByStatus("cancelled").get(0);
        pickup.setPickupStatus(pickupStatus);
        return pickUpRepository.save(pickup);
    }
}
