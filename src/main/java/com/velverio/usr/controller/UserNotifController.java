/*
 * Exposes user notifications under /ttc/user_notifs and delegates each call to UserNotifService.
 * Reads list every notification, fetch one by id, or page through one user's notifications. New
 * notifications are posted whole, and notifications are removed by id.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.UserNotif;
import com.velverio.usr.service.UserNotifService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/ttc/user_notifs")
public class UserNotifController {

    private final UserNotifService userNotifService;

    @Autowired
    public UserNotifController(UserNotifService userNotifService) {
        this.userNotifService = userNotifService;
    }

    @GetMapping
    public List<UserNotif> getAllUserNotifs() {
        return userNotifService.getAllUserNotifs();
    }

    @GetMapping("/{id}")
    public ResponseEntity<UserNotif> getUserNotifById(@PathVariable Long id) {
        // An empty Optional becomes 404 with no body; otherwise the notification is sent with 200.
        return ResponseEntity.of(userNotifService.getUserNotifById(id));
    }

    @GetMapping("/by_user/{userId}")
    public Page<UserNotif> getUserNotifByUserId(@PathVariable Long userId, @RequestParam(defaultValue = "0") int page, @RequestParam(defaultValue = "10") int size) {
        return userNotifService.getUserNotifByUserId(PageRequest.of(page, size), userId);
    }

    @PostMapping
    public UserNotif saveUserNotif(@RequestBody UserNotif userNotif) {
        // Jackson binds the request body to UserNotif, and the controller hands it on unchanged.
        return userNotifService.saveUserNotif(userNotif);
    }

    @DeleteMapping("/{id}")
    public void deleteUserNotif(@PathVariable Long id) {
        userNotifService.deleteUserNotif(id);
    }
}
