/*
 * Hands out the file-based checker's single instance as the SecurityChecker to use.
 */
package com.ralleto.sofaxis.tools.security;

public class SecurityHome {
    public static SecurityChecker getSecurityChecker(){
       return FileBasedSecurityCheckerImpl.getInstance();
    }

 }
