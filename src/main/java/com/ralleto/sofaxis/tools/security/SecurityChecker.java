package com.ralleto.sofaxis.tools.security;

import java.security.Principal;

/**
 * Implement this interface to have a function that may check to do
 * a requested action
 *
 */
public interface SecurityChecker{
    /**
     * Return true if the user can do the requested action
     * @param user
     * @param action
     * @return boolean true if the user can do the requested action
     */
     public boolean canDo(Principal user,String action);

}
