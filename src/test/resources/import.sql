RUNSCRIPT FROM 'classpath:com/ralleto/sofaxis/tools/referencedata/access/LibellesReferences.sql'
INSERT INTO Pays (code, ordre) VALUES ('FR', 2), ('BE', 1), ('DE', 3)
INSERT INTO Devise (code) VALUES ('EUR')
INSERT INTO LibellesReferences VALUES ('Pays', 'fr', 'FR', 'France', 'République française'), ('Pays', 'fr', 'BE', 'Belgique', 'Royaume de Belgique'), ('Pays', 'en', 'FR', 'France', 'French Republic')
INSERT INTO LibellesReferences VALUES ('DEVISE', 'fr', 'EUR', 'Euro', 'Euro (monnaie unique)')
