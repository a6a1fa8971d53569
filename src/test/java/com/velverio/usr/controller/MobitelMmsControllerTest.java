/*
 * Drives the utility payment endpoint against a MockRestServiceServer that stands in for the main
 * server. It checks what a paying user forwards, and that a shortfall in points or an unknown user
 * is answered locally.
 */
package com.velverio.usr.controller;

import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;
import org.springframework.web.client.RestTemplate;

class MobitelMmsControllerTest extends ApiTest {

    /**
     * This is the RestTemplate bean the application uses, so binding a mock server to it catches
     * the controller's outgoing calls.
     */
    @Autowired
    private RestTemplate restTemplate;

    @Value("${main.base.url}")
    private String baseUrl;

    private MockRestServiceServer mainServer;

    /**
     * A new mock server is bound before each test, so expectations never carry over between tests.
     */
    @BeforeEach
    void bindMainServer() {
        mainServer = MockRestServiceServer.bindTo(restTemplate).build();
    }

    /**
     * The user id goes in the query string. The body uses hyphenated keys and an integer amount.
     */
    private ResultActions pay(Long userId, int amount) throws Exception {
        return mvc.perform(post("/ttc/mms/utilities").param("user", String.valueOf(userId)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"utility-data\":{\"utility-code\":\"CEB\",\"utility-account-number\":\"1234\",\"transaction-amount\":" + amount + "}}"));
    }

    @Test
    void aUserWithEnoughPointsGetsTheMainServersAnswer() throws Exception {
        // Exactly 500 points is enough to pay 500.
        Long id = user("94771234567", 500).getUser_id();
        // The stored "94771234567" is forwarded as "0771234567", with "94" replaced by "0", and
        // the amount 500 arrives as the decimal 500.0.
        mainServer.expect(requestTo(baseUrl + "/api/mms/payUtilitiesDirect?user=" + id))
                .andExpect(method(HttpMethod.POST))
                .andExpect(jsonPath("$['utility-data']['customer-mobile-number']").value("0771234567"))
                .andExpect(jsonPath("$['utility-data']['utility-account-number']").value("1234"))
                .andExpect(jsonPath("$['utility-data']['transaction-amount']").value(500.0))
                .andRespond(withSuccess("{\"successful\":true,\"message\":\"Paid\"}", MediaType.APPLICATION_JSON));
        pay(id, 500).andExpect(MockMvcResultMatchers.jsonPath("$.successful").value(true))
                .andExpect(MockMvcResultMatchers.jsonPath("$.message").value("Paid"));
        // Fails unless the expected request was actually made.
        mainServer.verify();
    }

    @Test
    void tooFewPointsOrAnUnknownUserFailWithoutARemoteCall() throws Exception {
        // 499 points against 500 is one short.
        Long id = user("94771234568", 499).getUser_id();
        pay(id, 500).andExpect(MockMvcResultMatchers.jsonPath("$.successful").value(false))
                .andExpect(MockMvcResultMatchers.jsonPath("$.message").value("Not Enought Points For This Transaction"));
        // Only one user exists, so id + 1 belongs to no one.
        pay(id + 1, 1).andExpect(MockMvcResultMatchers.jsonPath("$.successful").value(false))
                .andExpect(MockMvcResultMatchers.jsonPath("$.message").value("Issue Identifing Customer, Try Loggin Back Again"));
        // No expectations were registered, so any call that reached the main server would fail the
        // test.
        mainServer.verify();
    }
}
