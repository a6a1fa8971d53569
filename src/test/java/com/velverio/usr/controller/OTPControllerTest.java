/*
 * Tests the OTP endpoints against a local HTTP server that records each SMS sent. Each test reads
 * the issued OTP from otpCache and checks mobile lookup, sign-up, login with a token update,
 * single use, and the limit on wrong tries.
 */
package com.velverio.usr.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.sun.net.httpserver.HttpServer;
import com.velverio.usr.ApiTest;
import com.velverio.usr.model.User;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.CacheManager;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

class OTPControllerTest extends ApiTest {

    /**
     * Static because the static property source fills it before any test runs. A
     * CopyOnWriteArrayList is used because the gateway's handler thread adds to it while the test
     * thread reads.
     */
    private static final List<String> SMS_BODIES = new CopyOnWriteArrayList<>();

    /**
     * Used to read the OTP the controller stored, since the tests never see the SMS itself.
     */
    @Autowired
    private CacheManager cacheManager;

    /** An SMS gateway on this machine that keeps each request body it is sent. */
    @DynamicPropertySource
    static void smsGateway(DynamicPropertyRegistry registry) throws IOException {
        // Port 0 makes the OS pick a free port.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        gateway.createContext("/sms", exchange -> {
            SMS_BODIES.add(new String(exchange.getRequestBody().readAllBytes()));
            // A length of 2 matches the two bytes of "{}" written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        gateway.start();
        // The supplier reads the real port once the server has bound one.
        registry.add("dialog.api.url", () -> "http://localhost:" + gateway.getAddress().getPort() + "/sms");
    }

    /**
     * otpCache is keyed by mobile, so the value is the OTP just issued to that number.
     */
    private String sendOtp(String mobile) throws Exception {
        mvc.perform(post("/ttc/otp/send/" + mobile)).andExpect(content().string("OTP generated"));
        return cacheManager.getCache("otpCache").get(mobile, String.class);
    }

    /**
     * Sends an empty JSON user and expects the status flag to equal valid.
     */
    private void login(String mobile, String otp, boolean valid) throws Exception {
        mvc.perform(post("/ttc/otp/login/verify/" + mobile + "/" + otp).contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.status").value(valid));
    }

    @Test
    void checkTellsKnownMobilesFromUnknownOnes() throws Exception {
        user("94770000001", 0);
        mvc.perform(get("/ttc/otp/check/94770000001")).andExpect(content().string("true"));
        mvc.perform(get("/ttc/otp/check/94770000002")).andExpect(content().string("false"));
    }

    @Test
    void sendPutsAFourDigitOtpInTheCache() throws Exception {
        String otp = sendOtp("94770000003");
        // The OTP is exactly four digits, e.g. "0427".
        assertThat(otp).matches("\\d{4}");
        // The gateway got the number in a "number" field, and the message text holds the OTP.
        assertThat(SMS_BODIES).anyMatch(body -> body.contains("\"number\":\"94770000003\"") && body.contains("Your OTP is " + otp));
    }

    @Test
    void signUpSavesAnInactiveUserWithNoPointsOnlyWithTheRightOtp() throws Exception {
        String otp = sendOtp("94770000004");
        String body = "{\"name\":\"Nimal\",\"email\":\"nimal@example.com\",\"mobile\":\"94770000004\",\"available_points\":50}";
        mvc.perform(post("/ttc/otp/signup/verify/94770000004/0000").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.status").value(false))
                .andExpect(jsonPath("$.message").value("The OTP You Entered Was Invalid"));
        // A rejected OTP saves no user.
        assertThat(userRepository.count()).isZero();

        mvc.perform(post("/ttc/otp/signup/verify/94770000004/" + otp).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.status").value(true))
                .andExpect(jsonPath("$.header").value("Sign Up Successful"));
        User saved = userRepository.findByMobile("94770000004").get(0);
        // The body asked for 50 points, but sign-up stores 0 and the "inactive" status.
        assertThat(saved.getAvailable_points()).isZero();
        assertThat(saved.getUserStatus().getStatus()).isEqualTo("inactive");
    }

    @Test
    void loginStoresTheNewNotificationToken() throws Exception {
        user("94770000005", 10);
        String otp = sendOtp("94770000005");
        // The response lists the user with the token from the request.
        mvc.perform(post("/ttc/otp/login/verify/94770000005/" + otp).contentType(MediaType.APPLICATION_JSON).content("{\"notif_token\":\"token-2\"}"))
                .andExpect(jsonPath("$.status").value(true))
                .andExpect(jsonPath("$.user[0].notif_token").value("token-2"));
        // The token is also saved, not just echoed back.
        assertThat(userRepository.findByMobile("94770000005").get(0).getNotif_token()).isEqualTo("token-2");
    }

    @Test
    void anOtpServesOneLoginAndFallsAfterThreeWrongTries() throws Exception {
        user("94770000006", 0);
        String otp = sendOtp("94770000006");
        // A correct OTP works once, and the same OTP then fails.
        login("94770000006", otp, true);
        login("94770000006", otp, false);

        otp = sendOtp("94770000006");
        // Two wrong tries still leave the new OTP usable.
        login("94770000006", "0000", false);
        login("94770000006", "0000", false);
        login("94770000006", otp, true);

        otp = sendOtp("94770000006");
        // The third wrong try voids the OTP, so the right one then fails.
        for (int i = 0; i < 3; i++) {
            login("94770000006", "0000", false);
        }
        login("94770000006", otp, false);
    }
}
