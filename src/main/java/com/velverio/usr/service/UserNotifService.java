/*
 * Spring service that passes notification reads, saves and deletes straight to the injected
 * repository, which is its only state. Users' notifications are read a page at a time, and new
 * ones are saved as copies.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.UserNotif;
import com.velverio.usr.repository.UserNotifRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class UserNotifService {

    @Autowired
    private UserNotifRepository userNotifRepository;

    public List<UserNotif> getAllUserNotifs() {
        return userNotifRepository.findAll();
    }

    public Optional<UserNotif> getUserNotifById(Long id) {
        return userNotifRepository.findById(id);
    }

    /**
     * The page number, size and sort come from pageable. Only rows whose user id equals userId are
     * returned.
     */
    public Page<UserNotif> getUserNotifByUserId(Pageable pageable, Long userId) {
        return userNotifRepository.findByUserId(pageable,userId);
    }

    /**
     * The new entity gets only six fields from the input, so any id on newUserNotif is not carried
     * over to the saved row. A null argument fails at the first getter.
     */
    public UserNotif saveUserNotif(UserNotif newUserNotif) {
        UserNotif userNotif = new UserNotif();
		userNotif.setTitle(newUserNotif.getTitle());
		userNotif.setBody(newUserNotif.getBody());
		userNotif.setImageUrl(newUserNotif.getImageUrl());
		userNotif.setData(newUserNotif.getData());
		userNotif.setUserId(newUserNotif.getUserId());
		userNotif.setDatetime(newUserNotif.getDatetime());
        return userNotifRepository.save(userNotif);
    }

    public void deleteUserNotif(Long id) {
    	userNotifRepository.deleteById(id);
    }
}
