/*
 * Spring service for user accounts that looks users up by id, email or mobile and edits stored
 * rows. Every update loads the stored user first and copies only chosen fields onto it, so other
 * columns keep their saved values. Status changes go through UserStatusService, which turns a
 * status string into its entity before it is attached to the user. updateUser reports its outcome
 * in an SMSResponse rather than throwing.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.SMSResponse;
import com.velverio.usr.model.User;
import com.velverio.usr.model.UserStatus;
import com.velverio.usr.repository.UserRepository;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserService {
    private final UserRepository userRepository;

    private final UserStatusService userStatusService;

    @Autowired
    public UserService(UserRepository userRepository, UserStatusService userStatusService) {
        this.userRepository = userRepository;
        this.userStatusService = userStatusService;
    }

    public List<User> findAllUsers() {
        return userRepository.findAll();
    }

    public Optional<User> findUserById(Long id) {
        return userRepository.findById(id);
    }


    /**
     * Returns null when no user has this id, and otherwise returns the stored points value.
     */
    public Integer findAvailablePointsById(Long id) {
        User usr =userRepository.findById(id).orElse(null);
        return usr == null ? null : usr.getAvailable_points();
    }

    public List<User> findUserByEmailOrMobile(String email, String mobile) {
        return userRepository.findByEmailOrMobile(email, mobile);
    }

    /**
     * This overload passes user_id as a third argument to a separate repository query.
     */
    public List<User> findUserByEmailOrMobile(String email, String mobile,Long user_id) {
        return userRepository.findByEmailOrMobileAndUser_idNot(email, mobile, user_id);
    }
    
    
    /**
     * Only the notification token is taken from the argument. The method returns null when no
     * stored user matches its id.
     */
    public User updateUserNewNotif(User user) {
        User usr = userRepository.findById(user.getUser_id()).orElse(null);
        if (usr == null) {
            return null;
        }
        usr.setNotif_token(user.getNotif_token());
        return userRepository.save(usr);
    }
    
    public List<User> findUserByMobile(String mobile) {
        return userRepository.findByMobile(mobile);
    }

    /**
     * The response's user list holds the saved user on success and is empty on every failure path.
     */
    public SMSResponse updateUser(Long uid, User user) {

        List<User> usr = new ArrayList<>();
        SMSResponse response = new SMSResponse();
    	if(userRepository.existsById(uid))
    	{
    		  // The existsById check above guards this lookup, so orElse(null) is only hit if the
    		  // row vanishes between the two queries.
    		  User existingUser = findUserById(uid).orElse(null);
    		  existingUser.setName(user.getName());
    		  existingUser.setEmail(user.getEmail());
    		  existingUser.setMobile(user.getMobile());
              existingUser.setPfp_link(user.getPfp_link());
              existingUser.setUpdated_at(user.getUpdated_at());
              System.out.println(existingUser.toString());
    		

        // Any exception from saving is caught and turned into a status-false response, so callers
        // see an error message instead of an exception.
        try
            {
                  saveUser(existingUser);
            	  usr.add(existingUser);
                  response.setStatus(true);
                  response.setHeader("Success");
                  response.setMessage("User Updated Successfully");
                  response.setUser(usr);
            }
        catch (Exception e)
        {
            e.printStackTrace();
            response.setStatus(false);
            response.setHeader("Error");
            response.setMessage("There Was An Error Updating The User");
            response.setUser(usr);
        }

        
           return response;

        }
       
        // Reached only when no user exists with uid.
        response.setStatus(false);
        response.setHeader("Error");
        response.setMessage("We Could Not Find Your Account, Please Try Later");
        response.setUser(usr);

        return response;
    }
    
    /**
     * The status string is resolved before the user is checked. If no status matches, Spring
     * Data's single-result finder yields null and the user's status is set to null. The method
     * returns null when the user id is unknown.
     */
    public User updateUserStatus(Long user_id, String status, Timestamp last_online) {
        User user = userRepository.findById(user_id).orElse(null);
        UserStatus userStatus = userStatusService.getUserStatusByStatus(status);
        if (user != null) {
            user.setUserStatus(userStatus);
            user.setLast_online(last_online);
            user = userRepository.save(user);
        }
        return user;
    }

    public User saveUser(User user) {
      return userRepository.save(user);
    }

    public void deleteUser(Long id) {
      userRepository.deleteById(id);
    }
}
