/*
 * Supplies the OpenAPI document's metadata and one springdoc API group. The group limits the
 * generated docs to handlers in the com.velverio.usr package whose paths start with /ttc/.
 */
package com.velverio.usr.config;

import io.swagger.v3.oas.models.OpenAPI;
import io.swagger.v3.oas.models.info.Contact;
import io.swagger.v3.oas.models.info.Info;

import org.springdoc.core.GroupedOpenApi;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class SwaggerConfig {

    @Bean
    public OpenAPI customOpenAPI() {
        // Sets the title, description, version and contact shown on the generated docs page; these
        // strings are display text only and do not affect routing.
        return new OpenAPI()
                .info(new Info()
                        .title("Trash2Cash")
                        .description("Trash2Cash Project Server")
                        .version("v1.0")
                        .contact(new Contact()
                                .name("Example Vendor")
                                .url("Project URL or Documentation URL")
                                .email("contact@vendor.example")));
    }

    @Bean
    public GroupedOpenApi userApi() {
        // Springdoc applies the package filter and the path filter together, so a handler must
        // pass both checks to appear in this group.
        return GroupedOpenApi.builder()
                .group("user-apis")
                .packagesToScan("com.velverio.usr")
                .pathsToMatch("/ttc/**")
                .build();
    }
}
