/*
 * SecurityChecker that refuses every action for every user by always returning false.
 */
package com.ralleto.sofaxis.tools.security;

import java.security.Principal;

public class DummySecurityCheckImpl implements SecurityChecker {
     public boolean canDo(Principal user,String action){
        return false;
    }
}
