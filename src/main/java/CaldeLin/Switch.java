package CaldeLin;

/**
 * One 2x2 switch of the network. I1 and I2 are the values at its upper and lower input ports, -1
 * until set. An exchanged switch sends I1 to its lower output and I2 to its upper one.
 */
public class Switch {
  private int i1=-1,i2=-1;
  private boolean visited,exchanged;

  public int getI1(){
    return i1;
  }

  public void setI1(int i1){
    this.i1=i1;
  }

  public int getI2(){
    return i2;
  }

  public void setI2(int i2){
    this.i2=i2;
  }

  public boolean isVisited(){
    return visited;
  }

  public void setVisited(){
    visited=true;
  }

  public boolean isExchanged(){
    return exchanged;
  }

  /**
   * Sets the switch crossed; calling it again leaves it crossed.
   */
  public void setExchange(){
    exchanged=true;
  }
}
