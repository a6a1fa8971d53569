/*
 * Spring service for status records that lists them, finds them by id or by status text, and
 * creates, renames and deletes them through the injected repository. UserService calls
 * getUserStatusByStatus to turn a status string into the entity it stores on a user.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.UserStatus;
import com.velverio.usr.repository.UserStatusRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserStatusService {

    @Autowired
    private UserStatusRepository userStatusRepository;

    public List<UserStatus> getAllUserStatuses() {
        return userStatusRepository.findAll();
    }

    public Optional<UserStatus> getUserStatusById(Long id) {
        return userStatusRepository.findById(id);
    }

    public UserStatus getUserStatusByStatus(String status) {
        return userStatusRepository.findByStatus(status);
    }

    public UserStatus createUserStatus(UserStatus userStatus) {
        return userStatusRepository.save(userStatus);
    }

    /**
     * Only the status text is copied from userStatusDetails. The method returns null when the id
     * is unknown.
     */
    public UserStatus updateUserStatus(Long id, UserStatus userStatusDetails) {
        UserStatus userStatus = userStatusRepository.findById(id).orElse(null);
        if (userStatus == null) {
            return null;
        }
        userStatus.setStatus(userStatusDetails.getStatus());
        return userStatusRepository.save(userStatus);
    }

    public void deleteUserStatus(Long id) {
        // The record is loaded and deleted only if present, so deleting an unknown id does
        // nothing.
        userStatusRepository.findById(id).ifPresent(userStatusRepository::delete);
    }
}
