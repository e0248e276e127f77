/*
 * Empty implementation of EchoService, which the locator tests expect to get back.
 */
package com.ralleto.sofaxis.tools.locator;

public class EchoServiceImpl implements EchoService {
}
