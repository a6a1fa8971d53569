/*
 * Reads FAQ entries by their visible flag; passing true returns only the entries whose flag is
 * set.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.Faq;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface FaqRepository extends JpaRepository<Faq, Long> {

	List<Faq> findByVisible(boolean visible);

}
