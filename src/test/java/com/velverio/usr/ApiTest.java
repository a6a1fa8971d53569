/*
 * The base class for the integration tests. It boots the full Spring context with MockMvc, gives
 * subclasses JdbcTemplate and UserRepository, and offers helpers to save a user and to send a JSON
 * request.
 */
package com.velverio.usr;

import com.velverio.usr.model.User;
import com.velverio.usr.repository.UserRepository;

import java.sql.Statement;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The whole program on MariaDB, in a database of the tests' own. Every table but the status rows
 * that data.sql fills is emptied before each test.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/usr_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    protected UserRepository userRepository;

    @BeforeEach
    void emptyTables() {
        // The work runs inside a ConnectionCallback so every statement shares one connection.
        // FOREIGN_KEY_CHECKS is a session setting, so turning it off on another connection would
        // not let these TRUNCATEs pass the foreign keys.
        jdbc.execute((ConnectionCallback<Void>) connection -> {
            try (Statement statement = connection.createStatement()) {
                statement.execute("SET FOREIGN_KEY_CHECKS = 0");
                // The tables are read from information_schema for the current database, so new
                // tables get emptied with no change here.
                for (String table : jdbc.queryForList("SELECT table_name FROM information_schema.tables WHERE table_schema = DATABASE()"
                        + " AND table_name NOT IN ('user_status', 'pickup_status')", String.class)) {
                    // TRUNCATE also resets AUTO_INCREMENT, which is why the tests can expect the
                    // first saved row of each table to get id 1.
                    statement.execute("TRUNCATE TABLE `" + table + "`");
                }
                // Foreign key checks go back on before the connection returns to the pool.
                statement.execute("SET FOREIGN_KEY_CHECKS = 1");
            }
            return null;
        });
    }

    protected User user(String mobile, Integer points) {
        User user = new User();
        user.setName("User " + mobile);
        user.setEmail(mobile + "@example.com");
        user.setMobile(mobile);
        user.setAvailable_points(points);
        return userRepository.save(user);
    }

    /**
     * Sends json as the request body with a JSON content type and returns the result for further
     * expectations.
     */
    protected ResultActions send(MockHttpServletRequestBuilder request, String json) throws Exception {
        return mvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json));
    }
}
