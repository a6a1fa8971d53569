/*
 * Accepts a utilities payment request at POST /ttc/mms/utilities. It passes the request, together
 * with the user id from the required query parameter "user", to PayUtilitiesDirectRequestUtil and
 * wraps the resulting MmsResponse in a 200 reply.
 */
package com.velverio.usr.controller;

import com.velverio.usr.model.mms.MmsResponse;
import com.velverio.usr.model.mms.PayUtilitiesDirectRequest;
import com.velverio.usr.service.PayUtilitiesDirectRequestUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("ttc/mms")
public class MobitelMmsController {

    @Autowired
    private PayUtilitiesDirectRequestUtil payUtilitiesDirectRequestUtil;

    /**
     * If the "user" parameter is missing or not numeric, Spring rejects the request with 400
     * before processUtilities runs.
     */
    @PostMapping("/utilities")
    public ResponseEntity<MmsResponse> payUtilitiesDirect(@RequestParam("user") Long userId,
                                                          @RequestBody PayUtilitiesDirectRequest request) {
        return ResponseEntity.ok(payUtilitiesDirectRequestUtil.processUtilities(userId, request));
    }

}
