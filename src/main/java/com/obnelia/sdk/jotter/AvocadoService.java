/*
 * Declares a job service that inherits all of its behaviour from JobServiceBase.
 */
package com.obnelia.sdk.jotter;

import com.obnelia.sdk.core.impl.config.stub.JobServiceBase;

public class AvocadoService extends JobServiceBase {
}
