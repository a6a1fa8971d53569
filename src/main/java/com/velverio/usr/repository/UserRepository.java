package com.velverio.usr.repository;

import com.velverio.usr.model.User;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends JpaRepository<User, Long> {

    List<User> findByEmailOrMobile(String email, String mobile);

    List<User> findByMobile(String mobile);

    /**
     * Written as an explicit query because Spring Data reads an underscore in a derived method
     * name as property traversal. The email or the mobile matches, and the row is not user_id's.
     */
    @Query("SELECT u FROM User u WHERE (u.email = :email OR u.mobile = :mobile) AND u.user_id <> :user_id")
    List<User> findByEmailOrMobileAndUser_idNot(String email, String mobile, Long user_id);
}
