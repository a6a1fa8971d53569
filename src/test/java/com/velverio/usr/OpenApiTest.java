/*
 * Checks that the OpenAPI document for the user-apis group lists the OTP, utility payment and free
 * time slot paths, and that the Swagger UI page is served.
 */
package com.velverio.usr;

import static org.hamcrest.Matchers.hasKey;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;

class OpenApiTest extends ApiTest {

    @Test
    void userApisGroupListsTheTtcEndpointsAndSwaggerUiServesIt() throws Exception {
        // The keys are path templates, so the braces stay as written.
        mvc.perform(get("/v3/api-docs/user-apis"))
                .andExpect(jsonPath("$.paths", hasKey("/ttc/otp/send/{phoneNumber}")))
                .andExpect(jsonPath("$.paths", hasKey("/ttc/mms/utilities")))
                .andExpect(jsonPath("$.paths", hasKey("/ttc/time_slots/free/{date}")));
        // Only the page text is checked, not that the page loads this group.
        mvc.perform(get("/swagger-ui/index.html")).andExpect(status().isOk()).andExpect(content().string(Matchers.containsString("Swagger UI")));
    }
}
