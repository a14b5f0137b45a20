/*
 * Copies the ampluas and arrangement rules from a domain Rules object into a new RulesModel.
 */
package today.kixx.presentation.mapper;

import javax.inject.Inject;

import today.kixx.domain.Rules;
import today.kixx.presentation.model.RulesModel;

public class RulesModelDataMapper {
  @Inject public RulesModelDataMapper() {
  }

  /**
   * A null input throws IllegalArgumentException instead of returning null, unlike the player
   * mappers here.
   */
  public RulesModel transform(Rules rules) {
    if (rules == null) {
      throw new IllegalArgumentException("Cannot transformResults a null value");
    }
    RulesModel model = new RulesModel();
    model.ampluas = rules.ampluas;
    model.arrangementRules = rules.arrangementRules;
    return model;
  }
}
