/*
 * Looks up deactivation records by the owning user's id, through the user association.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.DeactivatedUser;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface DeactivatedUserRepository extends JpaRepository<DeactivatedUser, Long> {
    /**
     * Returns every matching record, or an empty list when the user has none.
     */
    @Query("SELECT du FROM DeactivatedUser du WHERE du.user.user_id = :user_id")
    List<DeactivatedUser> findAllByUser_Id(Long user_id);
}
