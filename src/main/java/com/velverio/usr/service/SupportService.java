/*
 * Stores support requests and reports the outcome of creating one as an SMSResponse with a status
 * flag, header and message. Reads return null for unknown ids, and updates overwrite the stored
 * record field by field.
 */
package com.velverio.usr.service;

import com.velverio.usr.model.SMSResponse;
import com.velverio.usr.model.Support;
import com.velverio.usr.repository.SupportRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupportService {

    private final SupportRepository supportRepository;

    @Autowired
    public SupportService(SupportRepository supportRepository) {
        this.supportRepository = supportRepository;
    }

    public List<Support> getAllSupports() {
        return supportRepository.findAll();
    }

    public Support getSupportById(Long id) {
        return supportRepository.findById(id).orElse(null);
    }

    public SMSResponse createSupport(Support support){
        supportRepository.save(support);
        // The existence check uses the id read from the passed object after save, so a true result
        // means a row with that id is now stored.
        boolean  saved = supportRepository.existsById(support.getId());

        SMSResponse response =  new SMSResponse();
    // Each branch sets the status flag, header and message the caller shows; a false status comes
    // with one of the failure messages.
    if (saved == true){

      try{
        response.setStatus(true);
        response.setHeader("Successfull");
        response.setMessage("Support Send Successfully");
      }catch(Exception e){
        e.printStackTrace();
        response.setStatus(false);
        response.setHeader("Exception");
        response.setMessage("There Was An Error Registering The User");
      }
    } else {
      response.setStatus(false);
      response.setHeader("Unsuccessfull");
      response.setMessage("Support Was Not Sent, Contact Us If This Persists");
    }
    
      return response;
    }


    public Support updateSupport(Long id, Support updatedSupport) {
        Support existingSupport = supportRepository.findById(id).orElse(null);
        if (existingSupport != null) {
            // Copies user id, description, added date and support issue from the argument, so a
            // null in any of them overwrites the stored value. Returns null when no record has
            // this id.
            existingSupport.setUserId(updatedSupport.getUserId());
            existingSupport.setDescription(updatedSupport.getDescription());
            existingSupport.setAddedDate(updatedSupport.getAddedDate());
            existingSupport.setSupportIssue(updatedSupport.getSupportIssue());
            return supportRepository.save(existingSupport);
        }
        return null;
    }

    public void deleteSupport(Long id) {
        supportRepository.deleteById(id);
    }
}
