/*
 * Declares a service that adds nothing and inherits all behaviour from ForegroundStubService.
 */
package com.obnelia.sdk.jotter;

import com.obnelia.sdk.core.impl.config.stub.ForegroundStubService;

public class GuavaService extends ForegroundStubService {
}
