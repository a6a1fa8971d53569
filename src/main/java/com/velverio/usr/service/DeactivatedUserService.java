/*
 * Records temporary account deactivations and queries them, building the SMSResponse replies that
 * the sign-up and login checks return when an email or mobile belongs to a deactivated account.
 * The lookup methods first find User rows through UserService, then read deactivation rows by user
 * id through findDeactivatedUserByUser_id. Only the first matching user and its first deactivation
 * row shape the message. Saving reads both the user and the reason again by id, so the stored row
 * points to existing records rather than the submitted copies.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.DeactivatedReason;
import com.velverio.usr.model.DeactivatedUser;
import com.velverio.usr.model.SMSResponse;
import com.velverio.usr.model.User;
import com.velverio.usr.repository.DeactivatedUserRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeactivatedUserService {

    private final DeactivatedUserRepository deactivatedUserRepository;
    private final DeactivatedReasonService deactivatedReasonService;
    private final UserService userService;

    @Autowired
    public DeactivatedUserService(DeactivatedUserRepository deactivatedUserRepository, DeactivatedReasonService deactivatedReasonService, UserService userService) {
        this.deactivatedUserRepository = deactivatedUserRepository;
        this.deactivatedReasonService = deactivatedReasonService;
        this.userService = userService;
    }

    public List<DeactivatedUser> findAllDeactivatedUsers() {
        return deactivatedUserRepository.findAll();
    }

    public DeactivatedUser findDeactivatedUserById(Long deactivatedUserId) {
        // Yields null rather than an Optional when the id has no row, so callers must check for
        // null.
        return deactivatedUserRepository.findById(deactivatedUserId).orElse(null);
    }

    public List<DeactivatedUser> findDeactivatedUserByUser_id(Long userId) {
        return deactivatedUserRepository.findAllByUser_Id(userId);
    }

    /**
     * Status true means the first user that matches the email or mobile has at least one
     * deactivation row; the message then quotes the reason text of the first row, and the whole
     * row list is returned.
     */
    public SMSResponse findSignUpDeactivatedUserById(String email, String mobile) {
        SMSResponse response = new SMSResponse();
        List<User> users = userService.findUserByEmailOrMobile(email,mobile);
        // No user matches either the email or the mobile, so the reply has status false and no
        // user list.
        if(users.isEmpty() && users.size() ==0){
            response.setStatus(false);
            response.setHeader("User Exists");
            response.setMessage("A User With The Same Email Or Mobile Already Exists");
            response.setUser(null);
            return response;
        }
        // When several users match, only the first one in the list is checked.
        User usr = users.get(0);
        List<DeactivatedUser> duUsr = findDeactivatedUserByUser_id(usr.getUser_id());
        // A user with no id, or with no deactivation rows, is reported with status false and no
        // deactivation list.
        if (usr.getUser_id() == null || duUsr.isEmpty()){
            response.setStatus(false);
            response.setHeader("User Exists");
            response.setMessage("A User With The Same Email Or Mobile Already Exists");
            response.setUser(null);
            return response;
        }
        response.setStatus(true);
        response.setHeader("User Exists");
        response.setMessage("We Found A Temporarily Deactivated Account With The Same Email Or Mobile, For the Reason Of:\n\n     "+duUsr.get(0).getReason().getReason()+".\n\nLogin With this Mobile To Activate Your Account.");
        response.setDeactivatedUser(duUsr);
        return response;
    }

    /**
     * This login variant searches by mobile only. It takes the deactivated path only when exactly
     * one user has that mobile; zero matches and several matches both fall through to the
     * status-false reply at the end.
     */
    public SMSResponse findLogInDeactivatedUserById(String mobile) {
        SMSResponse response = new SMSResponse();
        List<User> users = userService.findUserByMobile(mobile);
        if(users.size() == 1){
            System.out.println("if");
            User usr = users.get(0);
            List<DeactivatedUser> duUsr = findDeactivatedUserByUser_id(usr.getUser_id());
            if (usr.getUser_id() == null || duUsr.isEmpty()){
                response.setStatus(false);
                response.setHeader("User Exists");
                response.setMessage("User With The Same Email Or Mobile Does Exists");
                response.setUser(null);
                return response;
            }
            response.setStatus(true);
            response.setHeader("Temporarily Deactivated Account");
            response.setMessage("We Found A Temporarily Deactivated Account With The Same Email Or Mobile, For the Reason Of:\n\n     "+duUsr.get(0).getReason().getReason()+".\n\nLogin With this Mobile To Activate Your Account.");
            response.setDeactivatedUser(duUsr);
            return response;
        }
        System.out.println("else");
        response.setStatus(false);
        response.setHeader("User Exists");
        response.setMessage("A User With The Same Email Or Mobile Already Exists");
        response.setUser(null);
        return response;
    }

    /**
     * Builds a fresh record from the submitted one, copying only the date and resolving the user
     * and the reason by id. An unknown user id stops here with status false, while an unknown
     * reason id is stored as a null reason. Repository failures are caught and turned into an
     * "Exception" response instead of propagating.
     */
    public SMSResponse saveDeactivatedUser(DeactivatedUser deactivatedUser) {
        SMSResponse response = new SMSResponse();
        User user = userService.findUserById(deactivatedUser.getUser().getUser_id()).orElse(null);
        if (user == null) {
            response.setStatus(false);
            response.setHeader("Unsuccessful");
            response.setMessage("User not found");
            return response;
        }

        DeactivatedUser deactiveUserObj = new DeactivatedUser();
        deactiveUserObj.setUser(user);

        // Retrieve existing DeactivatedReason
        DeactivatedReason reason = deactivatedReasonService.findReasonById(deactivatedUser.getReason().getId()).orElse(null);
        deactiveUserObj.setReason(reason);

        deactiveUserObj.setDeactivatedDate(deactivatedUser.getDeactivatedDate());
        try{
            deactivatedUserRepository.save(deactiveUserObj);
            response.setStatus(true);
            response.setHeader("Successful");
            response.setMessage("Your account has been temporarily deactivated");
        }catch (Exception e){
            e.printStackTrace();
            response.setStatus(false);
            response.setHeader("Exception");
            response.setMessage("There was an error deactivating the user");
        }
        return response;
    }

    public void deleteDeactivatedUser(Long id) {
        deactivatedUserRepository.deleteById(id);
    }
}
