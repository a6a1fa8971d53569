/*
 * Issues one-time passwords by SMS and checks them, and wraps the check in sign-up and login flows
 * that save the user. generateOTP stores a fresh code in "otpCache" keyed by phone number, clears
 * the failure count in "otpAttemptCache" and posts the code to an SMS gateway over HTTP. verifyOTP
 * reads both caches and removes the code once it is used. The two caches are shared state, so
 * generateOTP must run before any check for that number. The gateway URL, user and digest come
 * from application properties.
 */
package com.velverio.usr.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velverio.usr.model.SMSRequest;
import com.velverio.usr.model.SMSResponse;
import com.velverio.usr.model.User;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.stereotype.Service;

@Service
public class OtpService {
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * The number of wrong guesses, counted per phone number, after which the stored OTP is
     * discarded.
     */
    private static final int MAX_OTP_ATTEMPTS = 3;

    @Autowired
    private UserService userService;

    @Autowired
    private UserStatusService userStatusService;

    @Autowired
    private CacheManager cacheManager;

    @Value("${dialog.api.url}")
    private String apiUrl;

    @Value("${dialog.api.user}")
    private String user;

    @Value("${dialog.api.digest}")
    private String digest;

    public String generateOTP(String phoneNumber) {
        Cache cache = cacheManager.getCache("otpCache");
        Cache.ValueWrapper valueWrapper = cache.get(phoneNumber);
        if (valueWrapper != null && valueWrapper.get() != null) {
            // OTP already exists for the phone number, remove it
            cache.evict(phoneNumber);
        }
        // A new code replaces any previous one and resets the failure counter, so each generation
        // allows MAX_OTP_ATTEMPTS fresh guesses.
        String otp = generateRandomOTP();
        cache.put(phoneNumber, otp);
        cacheManager.getCache("otpAttemptCache").evict(phoneNumber);

        // send the OTP to the user's phone number using the sendOTP method
        sendOTP(phoneNumber, otp);

        // The code is returned to the caller as well as sent by SMS.
        return otp;
    }

    /**
     * Synchronized so that, within this instance, concurrent checks read and update the attempt
     * count one at a time.
     */
    public synchronized boolean verifyOTP(String phoneNumber, String userInputOTP) {
        Cache cache = cacheManager.getCache("otpCache");
        Cache.ValueWrapper valueWrapper = cache.get(phoneNumber);
        if (valueWrapper != null && valueWrapper.get() != null) {
            String storedOTP = (String) valueWrapper.get();
            // An OTP serves one verification, and is dropped after MAX_OTP_ATTEMPTS wrong ones
            Cache attemptCache = cacheManager.getCache("otpAttemptCache");
            Integer failed = attemptCache.get(phoneNumber, Integer.class);
            // Example: with no stored count this is attempt 1. A wrong guess stores 1 and a second
            // stores 2. The third reaches 3 and evicts both entries, so any later guess returns
            // false until a new OTP is generated.
            int attempts = (failed == null ? 0 : failed) + 1;
            boolean valid = storedOTP.equals(userInputOTP);
            if (valid || attempts >= MAX_OTP_ATTEMPTS) {
                cache.evict(phoneNumber);
                attemptCache.evict(phoneNumber);
            } else {
                attemptCache.put(phoneNumber, attempts);
            }
            return valid;
        }
        // No stored code, whether it was never generated or was already used, yields false without
        // touching the attempt cache.
        return false;
    }

    /**
     * Sets zero points and the "inactive" status on the submitted user before the check, then
     * saves the user only when the OTP is valid; save failures are caught and reported with status
     * false and an empty user list.
     */
    public SMSResponse signUpVerify(String phoneNumber, String userInputOTP,User u) {
        boolean isOTPValid = verifyOTP(phoneNumber, userInputOTP);
        u.setAvailable_points(0);
        u.setUserStatus(userStatusService.getUserStatusByStatus("inactive"));
        List<User> usr = new ArrayList<>();
        SMSResponse response = new SMSResponse();
        if (isOTPValid){
            try{
                User user = userService.saveUser(u);
                usr.add(user);
                response.setStatus(true);
                response.setHeader("Sign Up Successful");
                response.setMessage("Welcome To Trash2Cash");
                response.setUser(usr);
                return  response;
            }catch (Exception e){
                e.printStackTrace();
                response.setStatus(false);
                response.setHeader("Sign Up");
                response.setMessage("There Was An Error Registering The User");
                response.setUser(usr);
                return response;
            }
        }else {
            response.setStatus(false);
            response.setHeader("OTP Verification");
            response.setMessage("The OTP You Entered Was Invalid");
            response.setUser(usr);
            return response;
        }
    }

    /**
     * On a valid OTP, loads the first user with this mobile, copies only the notification token
     * from the submitted user and saves. A missing user makes get(0) throw, which the catch
     * reports as a failure response.
     */
    public SMSResponse loginVerifyOTP(String phoneNumber, String userInputOTP, User u) {
        boolean isOTPValid = verifyOTP(phoneNumber, userInputOTP);
        List<User> usr = new ArrayList<>();
        SMSResponse response = new SMSResponse();
        if (isOTPValid){
            try{
                User existingUser = userService.findUserByMobile(phoneNumber).get(0);
                existingUser.setNotif_token(u.getNotif_token());
                User user = userService.saveUser(existingUser);
                response.setStatus(true);
                response.setHeader("Log In Successful");
                response.setMessage("Welcome Back !");
                response.setUser(List.of(user));
                return  response;
            }catch (Exception e){
                e.printStackTrace();
                response.setStatus(false);
                response.setHeader("Log In");
                response.setMessage("There Was An Error Registering The User");
                response.setUser(usr);
                return response;
            }
        }else {
            response.setStatus(false);
            response.setHeader("OTP Verification");
            response.setMessage("The OTP You Entered Was Invalid");
            response.setUser(usr);
            return response;
        }
    }

    /**
     * nextInt(9000) gives 0 to 8999, so adding 1000 yields 1000 to 9999: always four digits, never
     * a leading zero.
     */
    private String generateRandomOTP() {
        // Generate a random OTP with 4 digits
        return String.valueOf(RANDOM.nextInt(9000) + 1000);
    }

    private void sendOTP(String phoneNumber, String otp) {
        CloseableHttpClient client = HttpClients.createDefault();
        HttpPost httpPost = new HttpPost(apiUrl);

        // The configured user and digest go into request headers together with the CREATED
        // timestamp from getCurrentDateTime.
        httpPost.setHeader("USER", user);
        httpPost.setHeader("DIGEST", digest);
        httpPost.setHeader("CREATED", getCurrentDateTime());

        // Create a SMSRequest object for the single message
        SMSRequest smsRequest = new SMSRequest();
        // The OTP itself serves as the message's client reference.
        smsRequest.setClientRef(otp);
        smsRequest.setNumber(phoneNumber);
        smsRequest.setMask("Trash2Cash");
        smsRequest.setText("Your OTP is " + otp);
        smsRequest.setCampaignName("OTP verification");

        // Create a Map object with the message details
        Map<String, Object> messagesMap = new HashMap<>();
        List<SMSRequest> messages = new ArrayList<>();
        messages.add(smsRequest);
        // The body is a JSON object with one key, messages, which holds a one-element array
        // containing the request.
        messagesMap.put("messages", messages);

        // Convert the messagesMap object to a JSON string
        ObjectMapper objectMapper = new ObjectMapper();
        String requestBody = null;
        try {
            requestBody = objectMapper.writeValueAsString(messagesMap);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        httpPost.setEntity(new StringEntity(requestBody, ContentType.APPLICATION_JSON));

        // Listing client in the try header closes it together with the response and the reader;
        // any I/O failure is rethrown unchecked to the caller of generateOTP.
        try (client; CloseableHttpResponse response = client.execute(httpPost);
             BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()))) {
            // Handle the response from the SMS API
            StringBuilder result = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            // The gateway reply is only printed, and its content does not affect any result.
            System.out.println(result.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    /**
     * Formats the current instant at the fixed offset +05:30 as yyyy-MM-dd HH:mm:ss.SSS; for
     * example, an instant of 10:00:00.000 UTC gives 15:30:00.000 on the same day.
     */
    private static String getCurrentDateTime() {
        // Get the current date and time
        Instant instant = Instant.now();

        // Convert to UTC+05:30
        ZonedDateTime istTime = instant.atZone(ZoneOffset.ofHoursMinutes(5, 30));

        // Format the date and time
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
        return istTime.format(formatter);
    }
}
