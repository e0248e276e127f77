/*
 * Declares no members of its own; it only extends the framework's Service type.
 */
package com.ralleto.sofaxis.tools.services;

import org.highway.service.Service;

public interface AccessService extends Service {

}
