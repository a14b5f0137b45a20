/*
 * Maps a collection of domain users to presentation models through ModelUtils.
 */
package today.kixx.presentation.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import today.kixx.domain.User;
import today.kixx.presentation.mapper.utils.ModelUtils;
import today.kixx.presentation.model.UserModel;

public class UserModelDataMapper {

  public UserModelDataMapper() {
  }

  /**
   * The collection must be non-null, because it is sized first. Null users produce no entry, and
   * the output keeps the input order.
   */
  public List<UserModel> transform(Collection<User> userCollection) {
    List<UserModel> userList = new ArrayList<>(userCollection.size());
    UserModel userModel;
    for (User user : userCollection) {
      userModel = ModelUtils.transform(user);
      if (user != null) userList.add(userModel);
    }
    return userList;
  }
}
