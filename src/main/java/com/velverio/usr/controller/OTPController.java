/*
 * Runs phone-based OTP flows under /ttc/otp: checking whether a mobile number is registered,
 * asking OtpService to generate a code, and verifying a submitted code for sign-up or login. A
 * client calls send for a number and then one of the verify endpoints with the same number, the
 * typed code and a User body; matching the code is done inside OtpService.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.SMSResponse;
import com.velverio.usr.model.User;
import com.velverio.usr.service.OtpService;
import com.velverio.usr.service.UserService;

import java.util.List;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*")
@RequestMapping("/ttc/otp")
public class OTPController {

    private final OtpService otpService;
    private final UserService userService;

    public OTPController(OtpService otpService, UserService userService) {
        this.otpService = otpService;
        this.userService = userService;
    }

    @GetMapping("/check/{mobile}")
    public boolean checkIfUserExistsByMobile(@PathVariable String mobile) {
        // Any non-empty result counts as "exists", so a mobile number stored on several users
        // still yields true.
        List<User> users = userService.findUserByMobile(mobile);
        return !users.isEmpty();
    }

    @PostMapping("/send/{phoneNumber}")
    public String sendOTP(@PathVariable String phoneNumber) {
        // The generated code is not returned to the caller; the reply is always the fixed text
        // "OTP generated".
        otpService.generateOTP(phoneNumber);
        return "OTP generated";
    }

    /**
     * The sign-up and login verify routes differ only in which OtpService method runs; each passes
     * the phone number, the typed code and the User body, and returns the service's SMSResponse.
     */
    @PostMapping("signup/verify/{phoneNumber}/{userInputOTP}")
    public SMSResponse signupVerifyOTP(@PathVariable String phoneNumber, @PathVariable String userInputOTP, @RequestBody User u) {
        return otpService.signUpVerify(phoneNumber, userInputOTP, u);
    }

    @PostMapping("login/verify/{phoneNumber}/{userInputOTP}")
    public SMSResponse loginVerifyOTP(@PathVariable String phoneNumber, @PathVariable String userInputOTP, @RequestBody User u) {
        return otpService.loginVerifyOTP(phoneNumber, userInputOTP, u);
    }
}
