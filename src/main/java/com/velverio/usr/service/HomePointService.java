/*
 * Spring service for home pickup points that coordinates their item lists and the pickups tied to
 * them. Creation saves the nested ItemList first and attaches the saved copy to the point.
 * Rescheduling removes a pickup before saving the point again.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.HomePoint;
import com.velverio.usr.model.ItemList;
import com.velverio.usr.repository.HomePointRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HomePointService {

    @Autowired
    private HomePointRepository repository;

    @Autowired
    private ItemListService itemListService;

    @Autowired
    private PickupStatusService pickupStatusService;

    @Autowired
    private PickUpService pickUpService;

    public HomePointService(HomePointRepository repository, ItemListService itemListService, PickupStatusService pickupStatusService, PickUpService pickUpService) {
        this.repository = repository;
        this.itemListService = itemListService;
        this.pickupStatusService = pickupStatusService;
        this.pickUpService = pickUpService;
    }

    public HomePoint rescheduleHomePoint(HomePoint homePoint) {
        // The home point's hp_id is passed as the id to deletePickUp, and the point is then saved
        // as submitted.
        pickUpService.deletePickUp(homePoint.getHp_id());
        return repository.save(homePoint);
    }

    public List<HomePoint> getAllHomePoints() {
        return repository.findAll();
    }

    public HomePoint getHomePointById(Long id) {
        return repository.findById(id).orElse(null);
    }

    public HomePoint createHomePoint(HomePoint homePoint) {
        // The item list is saved first and the returned instance is set on the point, so the home
        // point is stored with a reference to the saved list.
        ItemList itemList = itemListService.saveItemList(homePoint.getItemList());
        homePoint.setItemList(itemList);
        return repository.save(homePoint);
    }

    public HomePoint saveHomepoint(HomePoint hp){
        return repository.save(hp);
    }

    public void deleteHomePoint(Long id) {
        repository.deleteById(id);
    }
}
