/*
 * Pays a utility bill on a user's behalf by posting a JSON request to the service at the
 * configured base URL. processUtilities loads the user and refuses the payment when the stored
 * point balance is below the requested amount. Otherwise it hands the utility fields, a note and
 * the normalized mobile number to sendPayUtilitiesDirectRequest. That method builds the nested
 * request through createRequest, which stamps each call with a fresh merchant transaction id, and
 * returns the remote MmsResponse body as is.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.User;
import com.velverio.usr.model.mms.MmsResponse;
import com.velverio.usr.model.mms.PayUtilitiesDirectRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class PayUtilitiesDirectRequestUtil {

    private final RestTemplate restTemplate;
    private final UserService userService;

    /**
     * Read from the main.base.url property; sendPayUtilitiesDirectRequest appends the endpoint
     * path directly, so a trailing slash in the value would produce a double slash in the URL.
     */
    @Value("${main.base.url}")
    private String baseUrl;

    public PayUtilitiesDirectRequestUtil(RestTemplate restTemplate, UserService userService ) {
        this.restTemplate = restTemplate;
        this.userService = userService;
    }

    /**
     * Rewrites only 11-character numbers that begin with "94", replacing those two digits with a
     * single "0": "94123456789" becomes "0123456789". Any other input comes back unchanged, and a
     * null argument throws NullPointerException from startsWith.
     */
    public static String convertPhoneNumber(String phoneNumber) {
        if (phoneNumber.startsWith("94") && phoneNumber.length() == 11) {
            return "0" + phoneNumber.substring(2);
        }
        return phoneNumber;
    }
    


    public MmsResponse processUtilities(Long userId, PayUtilitiesDirectRequest request) {
        MmsResponse mmsr = new MmsResponse();

        // A missing user yields a failure response rather than an exception.
        User user = userService.findUserById(userId).orElse(null);
        if (user != null) {
            // The balance is only compared here, not reduced; equal values pass, so 500 points
            // cover a 500.0 transaction.
            if (user.getAvailable_points() >= request.getUtilityData().getTransactionAmount()) {
                // The note passed on is the user id, a dash and the current epoch milliseconds, so
                // user 42 gives "42-" followed by the clock value.
                return  sendPayUtilitiesDirectRequest(
                        userId,
                        userId + "-" + System.currentTimeMillis(),
                        request.getUtilityData().getUtilityCode(),
                        request.getUtilityData().getUtilityAccountNumber(),
                        request.getUtilityData().getTransactionAmount(),
                        convertPhoneNumber(user.getMobile())
                );
            } else {
                mmsr.setSuccessful(false);
                mmsr.setMessage("Not Enought Points For This Transaction");
                return mmsr;
            }
        } else {
            mmsr.setSuccessful(false);
            mmsr.setMessage("Issue Identifing Customer, Try Loggin Back Again");
            return mmsr;
        }
    }

    public MmsResponse sendPayUtilitiesDirectRequest(Long user, String note, String utilityCode, String utilityAccountNumber,
                                                     double transactionAmount, String customerMobileNumber) {
        PayUtilitiesDirectRequest request = createRequest(note, utilityCode, utilityAccountNumber, transactionAmount, customerMobileNumber);

        // The user id travels as a query parameter while the payment details go in the JSON body.
        String url = baseUrl + "/api/mms/payUtilitiesDirect?user=" + user;

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);

        HttpEntity<PayUtilitiesDirectRequest> entity = new HttpEntity<>(request, headers);
        ResponseEntity<MmsResponse> response = restTemplate.exchange(url, HttpMethod.POST, entity, MmsResponse.class);

        // Returns the parsed body, which is null when the remote service sends no body.
        return response.getBody();
    }

    private PayUtilitiesDirectRequest createRequest(String note, String utilityCode, String utilityAccountNumber,
                                                    double transactionAmount, String customerMobileNumber) {
        PayUtilitiesDirectRequest request = new PayUtilitiesDirectRequest();

        PayUtilitiesDirectRequest.MerchantData merchantData = new PayUtilitiesDirectRequest.MerchantData();
        // Each request gets its own transaction id, so resending the same payment produces a
        // different id.
        merchantData.setMerchantTransactionId(generateMerchantTransactionId());
        PayUtilitiesDirectRequest.UtilityData utilityData = new PayUtilitiesDirectRequest.UtilityData();
        utilityData.setMerchantOutletCode("T2C Online");
        utilityData.setNote(note);
        utilityData.setUtilityCode(utilityCode);
        utilityData.setUtilityAccountNumber(utilityAccountNumber);
        utilityData.setTransactionAmount(transactionAmount);
        utilityData.setCustomerMobileNumber(customerMobileNumber);

        request.setMerchantData(merchantData);
        request.setUtilityData(utilityData);

        return request;
    }

    /**
     * Joins a fixed prefix, the current day as yyyyMMdd in the server's default time zone, and the
     * first 12 hex characters of a random UUID with its dashes removed, separated by dashes.
     */
    private String generateMerchantTransactionId() {
        String datePart = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String uuidPart = UUID.randomUUID().toString().replace("-", "").substring(0,12);
        return "T2C-" + datePart + "-" + uuidPart;
    }
}
