/*
 * Exposes REST endpoints under /ttc/deactivated_user to list, check, record and delete deactivated
 * accounts, and to list deactivation reasons. Each handler passes its path variables or JSON body
 * straight to DeactivatedUserService or DeactivatedReasonService and returns the result unchanged,
 * so lookup and status rules live in those services. Requests from any origin are allowed.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.DeactivatedReason;
import com.velverio.usr.model.DeactivatedUser;
import com.velverio.usr.model.SMSResponse;
import com.velverio.usr.service.DeactivatedReasonService;
import com.velverio.usr.service.DeactivatedUserService;
import com.velverio.usr.service.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/ttc/deactivated_user")
public class DeactivatedUserController {

    private final DeactivatedUserService deactivatedUserService;
    private final DeactivatedReasonService deactivatedReasonService;
    private final UserService userService;

    @Autowired
    public DeactivatedUserController(DeactivatedUserService deactivatedUserService, DeactivatedReasonService deactivatedReasonService, UserService userService) {
        this.deactivatedUserService = deactivatedUserService;
        this.deactivatedReasonService = deactivatedReasonService;
        this.userService = userService;
    }

    /**
     * Mapped to "/" under the class path, so the full route is /ttc/deactivated_user/.
     */
    @GetMapping("/")
    public List<DeactivatedUser> getAllDeactivatedUsers() {
        return deactivatedUserService.findAllDeactivatedUsers();
    }

    @GetMapping("/reasons")
    public List<DeactivatedReason> getAllDeactivatedReasons() {
        return deactivatedReasonService.findAllReasons();
    }

    /**
     * This path has no leading slash, but Spring still joins it to the class mapping, giving
     * /ttc/deactivated_user/signup/check/{email}/{mobile}. Both values travel as path segments, so
     * a value that contains a slash will not match this route.
     */
    @GetMapping("signup/check/{email}/{mobile}")
    public SMSResponse getSignUpDeactivatedUserById(@PathVariable String email, @PathVariable String mobile) {
        return deactivatedUserService.findSignUpDeactivatedUserById(email, mobile);
    }

    /**
     * Returns the SMSResponse built by the service rather than a boolean, so callers read the
     * check's outcome from that object.
     */
    @GetMapping("login/check/{mobile}")
    public SMSResponse getLogInDeactivatedUserById(@PathVariable String mobile) {
        return deactivatedUserService.findLogInDeactivatedUserById(mobile);
    }

    @PostMapping
    public SMSResponse createDeactivatedUser(@RequestBody DeactivatedUser deactivatedUser) {
        return deactivatedUserService.saveDeactivatedUser(deactivatedUser);
    }

    /**
     * Replies 200 with an empty body once the service call returns; if the service throws, the
     * exception goes to Spring's error handling instead.
     */
    @DeleteMapping("/{id}")
    public ResponseEntity<?> deleteDeactivatedUser(@PathVariable Long id) {
        deactivatedUserService.deleteDeactivatedUser(id);
        return ResponseEntity.ok().build();
    }
}
