/*
 * Keeps saved locations per user, where saving with an existing match rewrites that row instead of
 * adding another. saveOrUpdateSavedLocation matches on user id and name.
 * saveOrUpdateOtherSavedLocation matches through the repository's NameNot query on user id alone
 * and also overwrites the name. Reads return null for an unknown id, and deletes pass straight to
 * the repository.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.SavedLocation;
import com.velverio.usr.repository.SavedLocationRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SavedLocationService {

  @Autowired private SavedLocationRepository savedLocationRepository;

  public List<SavedLocation> getAllSavedLocations() {
    return savedLocationRepository.findAll();
  }

  public SavedLocation getSavedLocationById(Long id) {
    return savedLocationRepository.findById(id).orElse(null);
  }

  public List<SavedLocation> getSavedLocationByUserIdAndName(Long userid, String name) {
    return savedLocationRepository.findAllByUserIdAndName(userid, name);
  }

  public List<SavedLocation> getSavedLocationByUserIdAndNameNot(Long userid) {
    return savedLocationRepository.findAllByUserIdAndNameNot(userid);
  }

  /**
   * Upserts by user id and name. When several rows match, the last one in the list is updated in
   * place with the new location and second number, keeping its id.
   */
  public SavedLocation saveOrUpdateSavedLocation(SavedLocation savedLocation) {
    List<SavedLocation> existingLocations =
        getSavedLocationByUserIdAndName(savedLocation.getUserId(), savedLocation.getName());

    // With no match the incoming object is saved as given, which creates a new row.
    if (existingLocations.isEmpty()) {
      return savedLocationRepository.save(savedLocation);
    } else {
      SavedLocation existingLocation = existingLocations.get(existingLocations.size() - 1);
      existingLocation.setLocation(savedLocation.getLocation());
      existingLocation.setSecondNum(savedLocation.getSecondNum());
      return savedLocationRepository.save(existingLocation);
    }
  }

  /**
   * Same upsert pattern as saveOrUpdateSavedLocation, but the candidates come from
   * findAllByUserIdAndNameNot called with only the user id, and the last candidate also takes the
   * incoming name.
   */
  public SavedLocation saveOrUpdateOtherSavedLocation(SavedLocation savedLocation) {
    List<SavedLocation> existingLocations =
        getSavedLocationByUserIdAndNameNot(savedLocation.getUserId());

    if (existingLocations.isEmpty()) {
      return savedLocationRepository.save(savedLocation);
    } else {
      // The incoming object's own id is ignored here; the existing row keeps its id and receives
      // the new name, location and second number.
      SavedLocation existingLocation = existingLocations.get(existingLocations.size() - 1);
      existingLocation.setName(savedLocation.getName());
      existingLocation.setLocation(savedLocation.getLocation());
      existingLocation.setSecondNum(savedLocation.getSecondNum());
      return savedLocationRepository.save(existingLocation);
    }
  }

  public void deleteSavedLocation(Long id) {
    savedLocationRepository.deleteById(id);
  }
}
