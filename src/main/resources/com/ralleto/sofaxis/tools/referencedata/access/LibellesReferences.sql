-- Libellés des réferentiels, lus par AccessReferenceData
CREATE TABLE LibellesReferences (
  identifiant  VARCHAR(100) NOT NULL,
  langue       VARCHAR(10)  NOT NULL,
  code         VARCHAR(50)  NOT NULL,
  libelleCourt VARCHAR(100),
  libelleLong  VARCHAR(255),
  PRIMARY KEY (identifiant, langue, code)
);
