/*
 * Reads a user's redemptions and three kinds of credited points: machine, drop-off and home
 * pick-up. The points come back as CreditsPointData projections, whose column aliases match the
 * interface getters.
 */
package com.velverio.usr.repository;

import com.velverio.usr.model.CreditsPointData;
import com.velverio.usr.model.Redeem;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface RedeemRepository extends JpaRepository<Redeem, Long> {

	/**
	 * Filters through the redeem's user association; paging comes from the caller.
	 */
	@Query("SELECT r FROM Redeem r WHERE r.user.user_id = :userID")
	Page<Redeem> findRedeemDetailsByUserId(Pageable page, @Param("userID") Long userID);

	/**
	 * The machine's name becomes the reference.
	 */
	@Query("SELECT mp.userId as userId, mp.dateTime as datetime, mp.points as points, m.name as reference FROM MachinePoint mp "
			+ "JOIN Machine m ON mp.machineId=m.id " + "WHERE mp.userId = :userID")
	List<CreditsPointData> findMachinePoints(@Param("userID") Long userID);

	@Query("SELECT dp.userId as userId, dp.dateTime as datetime, dp.points as points, dl.name as reference FROM DropoffPoint dp "
			+ "JOIN DropoffLocations dl ON dp.locationsId=dl.id " + "WHERE dp.userId = :userID")
	List<CreditsPointData> findDropoffPoints(@Param("userID") Long userID);

	/**
	 * Selects no reference alias. The IS NOT NULL filter drops home points that have no pick-up or
	 * no points, so the left join keeps no unmatched rows.
	 */
	@Query("SELECT hp.user.id as userId, p.pickup_time as datetime, p.points as points FROM HomePoint hp "
			+ "LEFT JOIN PickUp p ON hp.id = p.hp_id " + "WHERE hp.user.id = :userID AND p.points IS NOT NULL")
	List<CreditsPointData> findHomePoints(@Param("userID") Long userID);

}
