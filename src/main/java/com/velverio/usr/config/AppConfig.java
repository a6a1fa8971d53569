/*
 * Registers one RestTemplate bean with default settings, which other beans can inject to make
 * outbound HTTP calls.
 */
package com.velverio.usr.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

@Configuration
public class AppConfig {
    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }
}
