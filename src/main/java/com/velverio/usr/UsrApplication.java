/*
 * Starts the Spring application context and turns on Spring's cache abstraction and scheduled-task
 * execution, so that caching and scheduling annotations on other beans take effect.
 */
package com.velverio.usr;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableCaching
@EnableScheduling
public class UsrApplication {

	public static void main(String[] args) {
		SpringApplication.run(UsrApplication.class, args);
	}

}
