/*
 * Handles user accounts under /ttc/users and passes each request to UserService. Reads cover all
 * users, one user, that user's available points, and other users holding a given email or mobile.
 * Writes update the notification token, the profile or the status, or delete the account. The
 * profile update answers with an SMSResponse instead of the user.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.SMSResponse;
import com.velverio.usr.model.User;
import com.velverio.usr.service.UserService;

import java.sql.Timestamp;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/ttc/users")
public class UserController {

    private final UserService userService;

    @Autowired
    public UserController(UserService userService) {
        this.userService = userService;
    }

    @GetMapping
    public List<User> findAllUsers() {
        return userService.findAllUsers();
    }

    @GetMapping("/{id}")
    public ResponseEntity<User> findUserById(@PathVariable Long id) {
        // An empty Optional from the service becomes 404 with no body, and a present user becomes
        // 200.
        return ResponseEntity.of(userService.findUserById(id));
    }

    @GetMapping("/{id}/points")
    public Integer findAvailablePointsById(@PathVariable Long id) {
        // A boxed Integer, so a null from the service gives an empty body rather than 0.
        return userService.findAvailablePointsById(id);
    }

    /**
     * Other users that already have the email or the mobile.
     */
    @GetMapping("/{id}/others/{email}/{mobile}")
    public List<User> findUserByEmailOrMobile(@PathVariable Long id, @PathVariable String email, @PathVariable String mobile) {
        // The arguments are reordered from the path's id, email, mobile into the service's email,
        // mobile, id. Swapping email and mobile here would search each value in the wrong field.
        return userService.findUserByEmailOrMobile(email, mobile, id);
    }

    /**
     * The path carries no id, so the target user is identified by the body alone.
     */
    @PutMapping("/notif_token")
    public User updateUserNewNotif(@RequestBody User user) {
        return userService.updateUserNewNotif(user);
    }

    /**
     * The answer is an SMSResponse, not a User, so clients read the outcome from its fields rather
     * than from a saved entity.
     */
    @PutMapping("/{id}")
    public SMSResponse updateUser(@PathVariable Long id, @RequestBody User user) {
        return userService.updateUser(id, user);
    }

    @PutMapping("/{id}/status/{status}")
    public User updateUserStatus(@PathVariable Long id, @PathVariable String status) {
        return userService.updateUserStatus(id, status, new Timestamp(System.currentTimeMillis()));
    }

    @DeleteMapping("/{id}")
    public void deleteUser(@PathVariable Long id) {
        userService.deleteUser(id);
    }
}
