/*
 * Carries the id of the magazine just created alongside the base response's fields.
 */
package flipboard.createMagazine;

import flipboard.model.flapresponse.FlipboardBaseResponse;

/** The API's answer to creating a magazine. */
public class CreateMagazineResponse extends FlipboardBaseResponse {
    public String magazineId;
}
