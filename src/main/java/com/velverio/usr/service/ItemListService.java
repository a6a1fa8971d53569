/*
 * Spring service that saves item lists and fetches one by id, returning null instead of an
 * Optional when the id has no row; HomePointService calls the save before it stores a home point.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.ItemList;
import com.velverio.usr.repository.ItemListRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ItemListService {

    private final ItemListRepository itemListRepository;

    @Autowired
    public ItemListService(ItemListRepository itemListRepository) {
        this.itemListRepository = itemListRepository;
    }

    public ItemList saveItemList(ItemList itemList) {
        return itemListRepository.save(itemList);
    }

    public ItemList getItemListById(Long id) {
        return itemListRepository.findById(id).orElse(null);
    }
}
