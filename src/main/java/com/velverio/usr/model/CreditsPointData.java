/*
 * Read-only projection of one credited-points row, filled from query column aliases.
 */
package com.velverio.usr.model;

import java.time.LocalDateTime;

public interface CreditsPointData {
    Long getUserId();
    LocalDateTime getDatetime();
    double getPoints();
    String getReference();
}
