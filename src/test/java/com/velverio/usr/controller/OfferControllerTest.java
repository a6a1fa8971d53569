/*
 * Checks the merchant search and its paging through /ttc/offers/merchants.
 */
package com.velverio.usr.controller;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.velverio.usr.ApiTest;

import org.junit.jupiter.api.Test;

class OfferControllerTest extends ApiTest {

    @Test
    void merchantSearchMatchesPartOfTheBrandNameInAnyCase() throws Exception {
        jdbc.update("INSERT INTO merchant (brand_name) VALUES (?), (?), (?)", "Keells Super", "Cargills", "Sky Keells");
        // "kEELL" matches "Keells Super" and "Sky Keells" by substring in any case, in insertion
        // order. "Cargills" is left out.
        mvc.perform(get("/ttc/offers/merchants").param("search", "kEELL")).andExpect(jsonPath("$.content[*].brandName", contains("Keells Super", "Sky Keells")));
        // With no search term all three match. Size 2 returns two of them, and totalElements still
        // counts 3.
        mvc.perform(get("/ttc/offers/merchants").param("size", "2")).andExpect(jsonPath("$.content.length()").value(2))
                .andExpect(jsonPath("$.totalElements").value(3));
    }
}
