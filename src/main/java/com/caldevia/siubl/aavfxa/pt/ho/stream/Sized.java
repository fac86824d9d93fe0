/*
 * Declares no members, so implementing it adds no methods.
 */
package com.caldevia.siubl.aavfxa.pt.ho.stream;

public interface Sized {
}
