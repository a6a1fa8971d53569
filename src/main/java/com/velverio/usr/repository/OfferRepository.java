/*
 * Declared for offers, but its one query pages through merchants.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.Merchant;
import com.velverio.usr.model.Offer;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface OfferRepository extends JpaRepository<Offer, Long>{
    
    /**
     * Matches brand names that contain the term anywhere, ignoring case because both sides are
     * lowered. A % or _ in the term acts as a wildcard.
     */
    @Query("SELECT m from Merchant m WHERE LOWER(m.brandName) LIKE LOWER(CONCAT('%', :searchTerm, '%'))")
    Page<Merchant> getAllMerchs(Pageable pageable, String searchTerm);
}
