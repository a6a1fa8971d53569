/*
 * Pages through a user's notifications, with the query derived from the method name.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.UserNotif;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserNotifRepository extends JpaRepository<UserNotif, Long> {
    
    /**
     * Filters on the userId property; the Pageable may come first and sets the page, size and
     * sort.
     */
    Page<UserNotif> findByUserId(Pageable page, Long userId);

}
