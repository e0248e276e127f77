package com.ralleto.sofaxis.tools.locator;

import com.ralleto.sofaxis.tools.services.AccessService;

/** Service d'une application, trouvé par le Locator. */
public interface EchoService extends AccessService {
}
